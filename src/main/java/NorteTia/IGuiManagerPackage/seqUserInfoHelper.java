/*
 * Marshals a userinfo array as a CORBA sequence: a long count, then id, name, station name and
 * access name for each element. The three strings travel as wide strings, and read relies on
 * left-to-right argument evaluation to keep them in order.
 */
package NorteTia.IGuiManagerPackage;

abstract public class seqUserInfoHelper
{

  public static NorteTia.IGuiManagerPackage.userinfo[] read (org.omg.CORBA.portable.InputStream istream)
  {
    NorteTia.IGuiManagerPackage.userinfo value[] = new NorteTia.IGuiManagerPackage.userinfo[istream.read_long ()];
    for (int _o1 = 0;_o1 < value.length; ++_o1)
      value[_o1] = new NorteTia.IGuiManagerPackage.userinfo (istream.read_long (), istream.read_wstring (), istream.read_wstring (), istream.read_wstring ());
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, NorteTia.IGuiManagerPackage.userinfo[] value)
  {
    ostream.write_long (value.length);
    for (int _i0 = 0;_i0 < value.length; ++_i0)
    {
      ostream.write_long (value[_i0].id);
      ostream.write_wstring (value[_i0].name);
      ostream.write_wstring (value[_i0].stationname);
      ostream.write_wstring (value[_i0].accessname);
    }
  }

}
