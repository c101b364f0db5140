package NorteTia.IActionControllerPackage;

public final class strSmallStationData implements org.omg.CORBA.portable.IDLEntity
{
  public String name = null;
  public int mehah = 0;
  public int port = 0;
  public String password = null;

  public strSmallStationData ()
  {
  } // ctor

  public strSmallStationData (String _name, int _mehah, int _port, String _password)
  {
    name = _name;
    mehah = _mehah;
    port = _port;
    password = _password;
  } // ctor

} // class strSmallStationData
