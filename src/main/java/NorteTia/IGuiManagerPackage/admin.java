/*
 * Holds one administrator's id and name; the administrators dialog lists the names and acts on the
 * id.
 */
package NorteTia.IGuiManagerPackage;

public final class admin implements org.omg.CORBA.portable.IDLEntity
{
  public int id = 0;
  public String name = null;

  public admin (int _id, String _name)
  {
    id = _id;
    name = _name;
  } // ctor

} // class admin
