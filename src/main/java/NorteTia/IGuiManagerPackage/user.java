/*
 * Holds one user: id, name and the ids of its access rule and its station.
 */
package NorteTia.IGuiManagerPackage;

public final class user implements org.omg.CORBA.portable.IDLEntity
{
  public int id = 0;
  public String name = null;
  public int accessID = 0;
  public int stationID = 0;

  public user (int _id, String _name, int _accessID, int _stationID)
  {
    id = _id;
    name = _name;
    accessID = _accessID;
    stationID = _stationID;
  } // ctor

} // class user
