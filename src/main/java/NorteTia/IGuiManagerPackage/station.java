/*
 * Holds one station: id, name, integer ip, port and password. seqStationHelper marshals it with a
 * narrow-string password.
 */
package NorteTia.IGuiManagerPackage;

public final class station implements org.omg.CORBA.portable.IDLEntity
{
  public int id = 0;
  public String name = null;
  public int ip = 0;
  public int port = 0;
  public String password = null;

  public station (int _id, String _name, int _ip, int _port, String _password)
  {
    id = _id;
    name = _name;
    ip = _ip;
    port = _port;
    password = _password;
  } // ctor

} // class station
