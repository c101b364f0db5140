/*
 * Carries a strSmallStationData as a CORBA out parameter. The callee fills value, and _read,
 * _write and _type all delegate to strSmallStationDataHelper, so the struct marshals as one unit.
 */
package NorteTia.IActionControllerPackage;

public final class strSmallStationDataHolder implements org.omg.CORBA.portable.Streamable
{
  public NorteTia.IActionControllerPackage.strSmallStationData value = null;

  public strSmallStationDataHolder ()
  {
  }

  public strSmallStationDataHolder (NorteTia.IActionControllerPackage.strSmallStationData initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Replaces value with a newly built struct rather than updating the existing object.
    value = NorteTia.IActionControllerPackage.strSmallStationDataHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    NorteTia.IActionControllerPackage.strSmallStationDataHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return NorteTia.IActionControllerPackage.strSmallStationDataHelper.type ();
  }

}
