/*
 * Marshals an admin array as a CORBA sequence: a long count, then each element's id and
 * wide-string name. read sizes the array from the count and builds each element in the order write
 * emits the fields.
 */
package NorteTia.IGuiManagerPackage;

abstract public class seqAdminHelper
{

  public static NorteTia.IGuiManagerPackage.admin[] read (org.omg.CORBA.portable.InputStream istream)
  {
    NorteTia.IGuiManagerPackage.admin value[] = new NorteTia.IGuiManagerPackage.admin[istream.read_long ()];
    for (int _o1 = 0;_o1 < value.length; ++_o1)
      value[_o1] = new NorteTia.IGuiManagerPackage.admin (istream.read_long (), istream.read_wstring ());
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, NorteTia.IGuiManagerPackage.admin[] value)
  {
    ostream.write_long (value.length);
    for (int _i0 = 0;_i0 < value.length; ++_i0)
    {
      ostream.write_long (value[_i0].id);
      ostream.write_wstring (value[_i0].name);
    }
  }

}
