package NorteTia;

/**
 * Operations of the IActionController interface: other programs ask whether an operator,
 * known by the bytes of his password, may perform an action.
 */
public interface IActionControllerOperations
{
  int IsAllowed (byte[] bMessage, byte button, NorteTia.IActionControllerPackage.strSmallStationDataHolder outFrame);
  int IsAllowedLight (byte[] bMessage, byte button);
  int GetOperatorName (byte[] bMessage, org.omg.CORBA.StringHolder opName);
  int CheckOperator (byte[] bMessage, String opName, boolean bNoNetwork);
} // interface IActionControllerOperations
