/*
 * Marshals a user array as a CORBA sequence: a long count, then each element through userHelper.
 * Any change to userHelper's field order therefore changes this sequence too.
 */
package NorteTia.IGuiManagerPackage;

abstract public class seqUserHelper
{

  public static NorteTia.IGuiManagerPackage.user[] read (org.omg.CORBA.portable.InputStream istream)
  {
    NorteTia.IGuiManagerPackage.user value[] = new NorteTia.IGuiManagerPackage.user[istream.read_long ()];
    for (int _o1 = 0;_o1 < value.length; ++_o1)
      value[_o1] = NorteTia.IGuiManagerPackage.userHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, NorteTia.IGuiManagerPackage.user[] value)
  {
    ostream.write_long (value.length);
    for (int _i0 = 0;_i0 < value.length; ++_i0)
    {
      NorteTia.IGuiManagerPackage.userHelper.write (ostream, value[_i0]);
    }
  }

}
