/*
 * Holds one station's name, integer ip, port and password. strSmallStationDataHelper fills it from
 * a CORBA stream in the same field order.
 */
package NorteTia.IActionControllerPackage;

public final class strSmallStationData implements org.omg.CORBA.portable.IDLEntity
{
  public String name = null;
  public int ip = 0;
  public int port = 0;
  public String password = null;

  /**
   * Leaves the strings null and the numbers zero until the fields are assigned.
   */
  public strSmallStationData ()
  {
  } // ctor

  public strSmallStationData (String _name, int _ip, int _port, String _password)
  {
    name = _name;
    ip = _ip;
    port = _port;
    password = _password;
  } // ctor

} // class strSmallStationData
