/*
 * Holds one journal entry: time, operator name, station name and action text. journalInfo reads
 * time as epoch milliseconds and shows the other three fields as table columns.
 */
package NorteTia.IGuiManagerPackage;

public final class journalRecord implements org.omg.CORBA.portable.IDLEntity
{
  public long time = 0;
  public String userName = null;
  public String stationName = null;
  public String action = null;

  public journalRecord (long _time, String _userName, String _stationName, String _action)
  {
    time = _time;
    userName = _userName;
    stationName = _stationName;
    action = _action;
  } // ctor

} // class journalRecord
