/*
 * Describes and marshals strSmallStationData for CORBA. type() builds the struct TypeCode once and
 * caches it, while read and write move the four fields in one fixed order. The name travels as a
 * wide string and the password as a narrow one, so read must mirror write exactly or the stream
 * gets out of step for whatever follows.
 */
package NorteTia.IActionControllerPackage;

abstract public class strSmallStationDataHelper
{
  private static String  _id = "IDL:IActionController/strSmallStationData:1.0";

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    // The TypeCode is built on the first call only; the method is synchronized, so two threads
    // cannot both see null and build it twice.
    if (__typeCode == null)
    {
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
      org.omg.CORBA.StructMember[] _members0 = {
        new org.omg.CORBA.StructMember ("name", orb.create_wstring_tc (0), null),
        new org.omg.CORBA.StructMember ("ip", orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_long), null),
        new org.omg.CORBA.StructMember ("port", orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_long), null),
        new org.omg.CORBA.StructMember ("password", orb.create_string_tc (0), null)};
      __typeCode = orb.create_struct_tc (NorteTia.IActionControllerPackage.strSmallStationDataHelper.id (), "strSmallStationData", _members0);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static NorteTia.IActionControllerPackage.strSmallStationData read (org.omg.CORBA.portable.InputStream istream)
  {
    // Java evaluates constructor arguments left to right, so the fields are read in the order
    // write emits them: name, ip, port, password.
    return new NorteTia.IActionControllerPackage.strSmallStationData (istream.read_wstring (), istream.read_long (), istream.read_long (), istream.read_string ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, NorteTia.IActionControllerPackage.strSmallStationData value)
  {
    ostream.write_wstring (value.name);
    ostream.write_long (value.ip);
    ostream.write_long (value.port);
    ostream.write_string (value.password);
  }

}
