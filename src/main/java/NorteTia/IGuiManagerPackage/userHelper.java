/*
 * Reads and writes one user as long id, wide-string name, access id and station id. read's
 * argument order must stay the same as write's order.
 */
package NorteTia.IGuiManagerPackage;

abstract public class userHelper
{

  public static NorteTia.IGuiManagerPackage.user read (org.omg.CORBA.portable.InputStream istream)
  {
    return new NorteTia.IGuiManagerPackage.user (istream.read_long (), istream.read_wstring (), istream.read_long (), istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, NorteTia.IGuiManagerPackage.user value)
  {
    ostream.write_long (value.id);
    ostream.write_wstring (value.name);
    ostream.write_long (value.accessID);
    ostream.write_long (value.stationID);
  }

}
