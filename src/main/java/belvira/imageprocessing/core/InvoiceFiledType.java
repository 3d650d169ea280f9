package belvira.imageprocessing.core;

/**  
*  <p>
* 
Identifies the type of field.
 
 
<p>
<b> Fields:</b>
    
<table border='1' cellpadding='0' cellspacing='0' width='620' id='AutoNumber4'>
<tr>
    <td width = '235'><b>Member</b></td>
    <td width = '136'><b>Value</b></td>
  <td width = '241' ><b>Description</b></td>
  </tr>
<tr>
  <td width = '235' >TEXT_FIELD</td>
    <td width = '136' >0</td>
    <td width = '241' >Text.</td>
  </tr>
<tr>
  <td width = '235' >OMR_FIELD</td>
  <td width = '136' >1</td>
    <td width = '241' >OMR.</td>
  </tr>
    </table>
    
*  
*/ 
 public enum InvoiceFiledType
 {
	 /**
	  * The numbers passed here are what forValue looks up.
	  */
	 TEXT_FIELD(0),OMR_FIELD(1) ;

 private int intValue;
 private static java.util.HashMap<Integer, InvoiceFiledType> mappings;

 private static java.util.HashMap<Integer, InvoiceFiledType> getMappings() 
 {
 // The map is created lazily because enum constructors run before static initializers; a static
 // field initializer would still be null when the constants register.
 if (mappings == null) 
 {
 synchronized (InvoiceFiledType.class) {
 if (mappings == null) {
 mappings = new java.util.HashMap<Integer, InvoiceFiledType>();
 }
 }
 }
 return mappings;
 }

 private InvoiceFiledType( int value) 
 {
 intValue = value;
 // Each constant registers itself while it is being constructed.
 InvoiceFiledType.getMappings().put(value, this);
 }

 public int getValue() {
 return intValue;
 }

 public static InvoiceFiledType forValue(int value) 
 {
 // Returns null for a number that matches no constant.
 return getMappings().get(value);
 }
	 
	 

}
