/*
 * Holds one user with names in place of ids: the user's name, station name and access name, plus
 * the user's id.
 */
package NorteTia.IGuiManagerPackage;

public final class userinfo implements org.omg.CORBA.portable.IDLEntity
{
  public int id = 0;
  public String name = null;
  public String stationname = null;
  public String accessname = null;

  public userinfo (int _id, String _name, String _stationname, String _accessname)
  {
    id = _id;
    name = _name;
    stationname = _stationname;
    accessname = _accessname;
  } // ctor

} // class userinfo
