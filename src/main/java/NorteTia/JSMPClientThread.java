package NorteTia;

public class JSMPClientThread extends Thread {

    public static final int STATE_NONE = 0;
    public static final int STATE_IDLE = 1;
    public static final int STATE_CONNECTING = 2;
    public static final int STATE_SEARCHING = 3;
    public static final int STATE_READING = 4;
    public static final int MAXSMPBUFFER = 10000;
    public static final int MAXSMPPACKET = 320;
    private volatile int state = STATE_NONE;
    private volatile boolean bStop = false; //true when the thread has been asked to stop
    private volatile boolean bReconnect = true; //true if need to reconnect to SM
    private volatile boolean fBinaryMode = false; //true once the server has answered the BINARYMODE request
    private volatile boolean fPasswordCheck = false; //true if server accepted password
    private volatile boolean fProcessExit = false; //true if run() return control
    private String ip = null; //IP address of running SM
    private int port = 10011; //port of SM
    private String password;

    public JSMPClientThread(String ip, int port, String password) {
        this.ip = ip;
        this.port = port;
        this.password = password;
    }

    private void waitForReconnect() {
        _changeState(STATE_IDLE); //little hung to reconnect on next loop
        try { // sleep a little befor reconnect
            sleep(5000);
        } catch (InterruptedException e) {
            bStop = true;
        }
    }

    /**
     * Reconnect-on-failure loop for managing the TCP connection.
     */
    public void run() {
        byte[] tmpBuffer = new byte[1000];
        byte[] smtBuffer = new byte[MAXSMPBUFFER];
        int smtBufferPos = 0; //start position in smtBuffer
        fProcessExit = false;
        _changeState(STATE_IDLE);

        /*
         * Reconnect loop. Loop is needed to reconnect
         * on failure during read/write.
         */
        while (bReconnect) {
            _changeState(STATE_CONNECTING);
            if (JSMPSocket.connect(ip, port)) {
                fBinaryMode = false;
                byte[] inBuf = ("BINARYMODE-" + password + "\n\r").getBytes();

                if (inBuf == null) {
                    System.out.println(new Throwable().getStackTrace()[0].toString());
                }

                _changeState(STATE_SEARCHING);
                if (!JSMPSocket.write(inBuf)) {
                    System.out.println("Error writing socket");
                }
                int nBytes_read = 0;
                
                while (!bStop) {
                    nBytes_read = JSMPSocket.read(tmpBuffer);

                    if (!bStop) {
                        if (nBytes_read == -1) {
                            //close the socket, and start a reconnect timer
                            JSMPSocket.close();
                            waitForReconnect();
                            break;  // stop reading
                        } else {
                            /* Copy read data into our smtBuffer, checking for bounds. */
                            if (smtBufferPos + nBytes_read > MAXSMPBUFFER) {
                                smtBufferPos = 0; // drop data that does not fit
                            }
                            System.arraycopy(tmpBuffer, 0, smtBuffer, smtBufferPos, nBytes_read);
                            smtBufferPos += nBytes_read;

                            if (!fBinaryMode) {
                                //search of command answers form server
                                int lastNull = 0; //start of the current line
                                int startOfCurrent = 0; //start of the first undone command
                                int i = 0;
                                while (i < smtBufferPos && !fBinaryMode) {
                                    if(smtBuffer[i] == '\n')
                                    {
                                        //delete \n from command
                                        System.arraycopy(smtBuffer,i+1,smtBuffer,i,smtBufferPos - i - 1 );
                                        --smtBufferPos;
                                        continue;
                                    }else if (smtBuffer[i] == '\r') {
                                        String commandStringCRLF = new String(smtBuffer, lastNull, i - lastNull);

                                        //check if string begined with BINARYMODE-
                                        if ("BINARYMODE-OK".equalsIgnoreCase(commandStringCRLF)) {

                                            _changeState(STATE_READING);
                                            fBinaryMode = true;
                                            System.out.println("Applay password");
                                            fPasswordCheck = true;
                                        } else if ("BINARYMODE-ER".equalsIgnoreCase(commandStringCRLF)) {
                                            fBinaryMode = true;
                                            System.out.println("Wrong password");
                                        }
                                        i++;
                                        if(i < smtBufferPos && smtBuffer[i] == '\n')
                                        {
                                            i++;
                                        }
                                        lastNull = i;
                                        startOfCurrent = i;
                                        continue;
                                    }

                                    i++;
                                }
                                //we have finded some strings in smtBuffer
                                if (startOfCurrent < smtBufferPos) {
                                    /* We have leftover data.  Copy it to the start of the smtBuffer --
                                     * then loop up to get more data. */
                                    System.arraycopy(smtBuffer, startOfCurrent, smtBuffer, 0, smtBufferPos - startOfCurrent);
                                    smtBufferPos = smtBufferPos - startOfCurrent; //for new command
                                } else {
                                    smtBufferPos = 0; // all data was consumed
                                }
                            }//end text mode
                        }
                    }// end bStop
                }//reading loop
            } else {/* !success */
                System.out.println("Warning: Could not open connection to " + ip + ":" + port);
                waitForReconnect();
            }
        } /* while (bReconnect) */

        System.out.println("Thread JSMPClientThread has finished");
        JSMPSocket.close();
        fProcessExit = true;

    } // run()

    /*Return value of fBinaryMode*/
    public boolean getBinaryMode() {
        return fBinaryMode;
    }

    public boolean getPasswordCheck() {
        return fPasswordCheck;
    }

    public boolean getProcessExit() {
        return fProcessExit;
    }

    /**
     * Tells this thread to exit as soon as possible.
     */
    public void stopThread() {
        bStop = true;
        bReconnect = false;
        interrupt();
        if (state == STATE_CONNECTING) {
            System.out.println("Preparing for close... It can take several seconds.");
        }
        JSMPSocket.close();
    }

    private void _changeState(int newState) {
        this.state = newState;
    }

    public String getStateString() {
        String outS = null;
        switch (state) {
            case STATE_NONE:
                outS = "uninitilized state";
                break;
            case STATE_IDLE:
                outS = "idle state. waiting for timer...";
                break;
            case STATE_CONNECTING:
                outS = "connecting...";
                break;
            case STATE_SEARCHING:
                outS = "searching...";
                break;
            case STATE_READING:
                outS = "reading...";
                break;
            default:
                outS = "undefined state";
        }
        return outS;

    }
}
