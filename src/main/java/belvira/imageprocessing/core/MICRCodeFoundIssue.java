package belvira.imageprocessing.core;

/**
 * Enumeration of problems with content of found MICR code zone.
 */

public enum MICRCodeFoundIssue {

    /**
     * Without problems.
     *
     */
    NONE(0, "None"),


    /**
     * Characters almost overlapped one by one.
     */
    OVERLAPPED_CHARACTERS(1,"OverlappedCharacters"),

    /**
     * Characters blurred.
     */
    BLUR_IMAGE(2, "BlurImage"),

    /**
     * Number of fields inside MICR code is incorrect.
     */
    INCORRECT_FIELDS_COUNT(4, "IncorrectFieldsCount"),

    /**
     * Characters placed away one from another.
     */
    LARGE_FIELDS_DISTANCE(8, "LargeFieldsDistance"),

    /**
     * MICR code can have missing characters.
     */
    MISSING_CHAR(16, "MissingChar"),

    /**
     * Some excess objects exist inside MICR code.
     */
    NOISY(32, "Noisy"),

    /**
     * MICR code is attached to another object on page (for example, to signature).
     */
    ATTACHED_TO_SIGNATURE(64, "AttachedToSignature");




    // Internal
    private int intValue;
    private String _name;
    private static java.util.HashMap<Integer, MICRCodeFoundIssue> mappings;

    private static java.util.HashMap<Integer, MICRCodeFoundIssue> getMappings() {
        if (mappings == null) {
            synchronized (MICRCodeFoundIssue.class) {
                if (mappings == null) {
                    mappings = new java.util.HashMap<Integer, MICRCodeFoundIssue>();
                }
            }
        }
        return mappings;
    }

    private MICRCodeFoundIssue(int value, String name) {
        intValue = value;
        _name = name;
        getMappings().put(value, this);
    }

    public int getValue() {
        return intValue;
    }
    /**
     * Returns null for a value that has no constant, including a combined set of flags such as 3.
     */
    public static MICRCodeFoundIssue forValue(int value) {
        return getMappings().get(value);
    }

    @Override
    public String toString(){
        return _name;
    }

    /**
     * First matches the display name exactly (case-sensitive), then falls back to the constant
     * name. An unknown string throws IllegalArgumentException from valueOf, and a null string
     * throws NullPointerException.
     */
    static  MICRCodeFoundIssue valueOfString(String str) {
        for (java.util.Iterator<java.util.Map.Entry<Integer, MICRCodeFoundIssue>> i = getMappings().entrySet().iterator(); i.hasNext();) {
            java.util.Map.Entry<Integer, MICRCodeFoundIssue> item = i.next();

            if( item.getValue()._name.compareTo(str) ==0  )
            {
                return item.getValue();
            }
        }

        return MICRCodeFoundIssue.valueOf(str);
    }


}
