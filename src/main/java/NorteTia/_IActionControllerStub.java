/*
 * Client-side proxy for IActionController. Each method sends a request through the ORB when the
 * target is remote, or calls the servant directly when it lives in the same process. A remote call
 * writes the arguments in parameter order and invokes the request. It then reads the int result
 * first and any out parameter after it, which must match the server's reply layout. A
 * RemarshalException or a null preinvoke result restarts the loop, and any user exception from the
 * server is rethrown as CORBA UNKNOWN.
 */
package NorteTia;

public class _IActionControllerStub extends org.omg.CORBA.portable.ObjectImpl implements NorteTia.IActionController
{

  public String[] _ids ()
  {
    return __ids;
  }

  public int IsAllowed (byte[] bMessage, byte button, NorteTia.IActionControllerPackage.strSmallStationDataHolder outFrame)
  {
    // The loop repeats only when the ORB asks for the request to be resent or the local servant is
    // unavailable; every other path returns or throws.
    while (true) // used to handle moved-object redirects
    {
      if (!_is_local ())
      {
        org.omg.CORBA.portable.InputStream $in = null;
        try {
          org.omg.CORBA.portable.OutputStream $out = _request ("IsAllowed", true);
          NorteTia.IActionControllerPackage.SeqBytesHelper.write ($out, bMessage);
          $out.write_octet (button);
          // _invoke sends the request and blocks until the reply arrives, returning the reply
          // stream positioned at the result.
          $in = _invoke ($out);
          int $result = $in.read_long ();
          // The out parameter is read after the return value because the reply carries the result
          // first. The holder's value is set only when the remote call succeeds.
          outFrame.value = NorteTia.IActionControllerPackage.strSmallStationDataHelper.read ($in);
          return $result;
        } catch (org.omg.CORBA.portable.ApplicationException $ex) {
          $in = $ex.getInputStream ();
          String _id = $ex.getId ();
          // Any user exception is reported to the caller as UNKNOWN with its repository id in the
          // message, so callers never see a typed user exception.
          throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception: "+ _id);               
        } catch (org.omg.CORBA.portable.RemarshalException $rm) {
          continue;
        } finally {
          // Runs on every exit to release the reply stream; $in is still null when the failure
          // came before a reply, as with a remarshal.
          _releaseReply ($in);
        }
      }else{
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("IsAllowed", _ob_opsClass);             
        // A null servant object means the local call cannot go ahead directly, so the loop retries
        // and may take the remote path.
        if (_so == null)
          continue;
        NorteTia.IActionControllerOperations _self = (NorteTia.IActionControllerOperations) _so.servant;
        try { 
          // A local call passes the holder straight to the servant, which sets outFrame.value
          // itself.
          return _self.IsAllowed(bMessage,button,outFrame);
        } finally {
          // postinvoke must pair with each successful preinvoke, even when the servant throws.
          _servant_postinvoke (_so);
        }
      }
    } // end while
  }

  public int IsAllowedLight (byte[] bMessage, byte button)
  {
    while (true) // used to handle moved-object redirects
    {
      if (!_is_local ())
      {
        org.omg.CORBA.portable.InputStream $in = null;
        try {
          org.omg.CORBA.portable.OutputStream $out = _request ("IsAllowedLight", true);
          NorteTia.IActionControllerPackage.SeqBytesHelper.write ($out, bMessage);
          $out.write_octet (button);
          $in = _invoke ($out);
          int $result = $in.read_long ();
          return $result;
        } catch (org.omg.CORBA.portable.ApplicationException $ex) {
          $in = $ex.getInputStream ();
          String _id = $ex.getId ();
          throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception: "+ _id);               
        } catch (org.omg.CORBA.portable.RemarshalException $rm) {
          continue;
        } finally {
          _releaseReply ($in);
        }
      }else{
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("IsAllowedLight", _ob_opsClass);             
        if (_so == null)
          continue;
        NorteTia.IActionControllerOperations _self = (NorteTia.IActionControllerOperations) _so.servant;
        try { 
          return _self.IsAllowedLight(bMessage,button);
        } finally {
          _servant_postinvoke (_so);
        }
      }
    } // end while
  }

  public int GetOperatorName (byte[] bMessage, org.omg.CORBA.StringHolder opName)
  {
    while (true) // used to handle moved-object redirects
    {
      if (!_is_local ())
      {
        org.omg.CORBA.portable.InputStream $in = null;
        try {
          org.omg.CORBA.portable.OutputStream $out = _request ("GetOperatorName", true);
          NorteTia.IActionControllerPackage.SeqBytesHelper.write ($out, bMessage);
          $in = _invoke ($out);
          int $result = $in.read_long ();
          // The operator name comes back as a narrow string into the holder, after the int result.
          opName.value = $in.read_string ();
          return $result;
        } catch (org.omg.CORBA.portable.ApplicationException $ex) {
          $in = $ex.getInputStream ();
          String _id = $ex.getId ();
          throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception: "+ _id);               
        } catch (org.omg.CORBA.portable.RemarshalException $rm) {
          continue;
        } finally {
          _releaseReply ($in);
        }
      }else{
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("GetOperatorName", _ob_opsClass);             
        if (_so == null)
          continue;
        NorteTia.IActionControllerOperations _self = (NorteTia.IActionControllerOperations) _so.servant;
        try { 
          return _self.GetOperatorName(bMessage,opName);
        } finally {
          _servant_postinvoke (_so);
        }
      }
    } // end while
  }

  public int CheckOperator (byte[] bMessage, String opName, boolean bNoNetwork)
  {
    while (true) // used to handle moved-object redirects
    {
      if (!_is_local ())
      {
        org.omg.CORBA.portable.InputStream $in = null;
        try {
          org.omg.CORBA.portable.OutputStream $out = _request ("CheckOperator", true);
          // The byte sequence, the narrow string and the boolean are written in this order, and
          // the server must read them the same way.
          NorteTia.IActionControllerPackage.SeqBytesHelper.write ($out, bMessage);
          $out.write_string (opName);
          $out.write_boolean (bNoNetwork);
          $in = _invoke ($out);
          int $result = $in.read_long ();
          return $result;
        } catch (org.omg.CORBA.portable.ApplicationException $ex) {
          $in = $ex.getInputStream ();
          String _id = $ex.getId ();
          throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception: "+ _id);               
        } catch (org.omg.CORBA.portable.RemarshalException $rm) {
          continue;
        } finally {
          _releaseReply ($in);
        }
      }else{
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("CheckOperator", _ob_opsClass);             
        if (_so == null)
          continue;
        NorteTia.IActionControllerOperations _self = (NorteTia.IActionControllerOperations) _so.servant;
        try { 
          return _self.CheckOperator(bMessage,opName,bNoNetwork);
        } finally {
          _servant_postinvoke (_so);
        }
      }
    } // end while
  }

  /**
   * The repository id that _ids reports for type checks on this proxy.
   */
  private static final String[] __ids = {
    "IDL:IActionController:1.0"};

  /**
   * Passed to _servant_preinvoke so that a local servant is used only if it implements
   * IActionControllerOperations.
   */
  public static final Class _ob_opsClass = NorteTia.IActionControllerOperations.class;

} // class _IActionControllerStub
