package belvira.imageprocessing.core.internal;

/**
 * pTableEnd is not created here and stays null until it is assigned.
 */
class TABLE_BODY {
    // Average line height.
    public int nAverageLineHeight;

    // The table end. 
    public TABLE_ENDING pTableEnd;

    // A value specifying the identifier column.
    public int eIDColumnType;
}
