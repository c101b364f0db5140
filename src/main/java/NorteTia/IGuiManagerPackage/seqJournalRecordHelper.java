/*
 * Marshals a journalRecord array as a CORBA sequence: a long count, then for each element a
 * longlong time and three wide strings: user, station and action. read builds each record inline,
 * and left-to-right argument evaluation keeps the three strings in their written order.
 */
package NorteTia.IGuiManagerPackage;

abstract public class seqJournalRecordHelper
{

  public static NorteTia.IGuiManagerPackage.journalRecord[] read (org.omg.CORBA.portable.InputStream istream)
  {
    NorteTia.IGuiManagerPackage.journalRecord value[] = new NorteTia.IGuiManagerPackage.journalRecord[istream.read_long ()];
    for (int _o1 = 0;_o1 < value.length; ++_o1)
      value[_o1] = new NorteTia.IGuiManagerPackage.journalRecord (istream.read_longlong (), istream.read_wstring (), istream.read_wstring (), istream.read_wstring ());
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, NorteTia.IGuiManagerPackage.journalRecord[] value)
  {
    ostream.write_long (value.length);
    for (int _i0 = 0;_i0 < value.length; ++_i0)
    {
      ostream.write_longlong (value[_i0].time);
      ostream.write_wstring (value[_i0].userName);
      ostream.write_wstring (value[_i0].stationName);
      ostream.write_wstring (value[_i0].action);
    }
  }

}
