/*
 * Holds one access rule: its id, name and a 64-bit mode, marshalled as long, wide string and
 * longlong.
 */
package NorteTia.IGuiManagerPackage;

public final class access implements org.omg.CORBA.portable.IDLEntity
{
  public int id = 0;
  public String name = null;
  public long mode = 0;

  public access (int _id, String _name, long _mode)
  {
    id = _id;
    name = _name;
    mode = _mode;
  } // ctor

} // class access
