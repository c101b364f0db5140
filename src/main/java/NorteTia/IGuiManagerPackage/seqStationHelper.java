/*
 * Marshals a station array as a CORBA sequence: a long count, then id, wide-string name, ip, port
 * and a narrow-string password for each element. The password uses read_string and write_string,
 * unlike the name, so both sides must match these calls one for one.
 */
package NorteTia.IGuiManagerPackage;

abstract public class seqStationHelper
{

  public static NorteTia.IGuiManagerPackage.station[] read (org.omg.CORBA.portable.InputStream istream)
  {
    NorteTia.IGuiManagerPackage.station value[] = new NorteTia.IGuiManagerPackage.station[istream.read_long ()];
    for (int _o1 = 0;_o1 < value.length; ++_o1)
      value[_o1] = new NorteTia.IGuiManagerPackage.station (istream.read_long (), istream.read_wstring (), istream.read_long (), istream.read_long (), istream.read_string ());
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, NorteTia.IGuiManagerPackage.station[] value)
  {
    ostream.write_long (value.length);
    for (int _i0 = 0;_i0 < value.length; ++_i0)
    {
      ostream.write_long (value[_i0].id);
      ostream.write_wstring (value[_i0].name);
      ostream.write_long (value[_i0].ip);
      ostream.write_long (value[_i0].port);
      ostream.write_string (value[_i0].password);
    }
  }

}
