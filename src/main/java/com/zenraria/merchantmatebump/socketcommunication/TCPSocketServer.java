/*
 * Runs a TCP server on port 10000 that accepts bump-screen clients and exchanges framed JSON
 * messages with them. The constructor starts a listener thread, and each accepted connection gets
 * its own reader thread. That thread gathers lines into one message, hands it to
 * AnalyseInputsAndResponseToClient, and writes the reply on a separate thread. For an order-status
 * request the reply waits: the server subscribes to the RxBus and sends a string posted there,
 * wrapped as JSON, to that client. The socket, serverSocket and stream fields are shared between
 * threads and are overwritten by each new connection.
 */
package com.zenraria.merchantmatebump.socketcommunication;

import android.content.Context;

import com.zenraria.merchantmatebump.model.enums.BumpScreenTag;
import com.zenraria.merchantmatebump.utility.LogUtils;
import com.zenraria.merchantmatebump.utility.reactive.RxBus;
import com.zenraria.merchantmatebump.viewModel.CurrentOrderFragmentViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;

import org.json.JSONException;
import org.json.JSONObject;

public class TCPSocketServer {

    private String TAG = TCPSocketServer.class.getSimpleName();
    private Context context;
    private Thread serverThread = null;
    private PrintWriter output;
    private BufferedReader input;
    private ServerSocket serverSocket;
    private Socket socket;
    private TCPSocketServerInterface tcpSocketServerInterface;
    private CurrentOrderFragmentViewModel viewModel;
    /**
     * Subscription for the pending order-status reply. Each new order-status request overwrites
     * it.
     */
    private Disposable disposable;

    public TCPSocketServer(Context context, CurrentOrderFragmentViewModel viewModel, TCPSocketServerInterface tcpSocketServerInterface) {
        this.tcpSocketServerInterface = tcpSocketServerInterface;
        this.context = context;
        this.viewModel = viewModel;
        // Listening starts as soon as the server is constructed. closeSocketServer stops it.
        serverThread = new Thread(new ServerThread());
        serverThread.start();
    }

    /**
     * For each String event on the bus, sends this client a JSON object with tag
     * ORDER_STATUS_TO_CUSTOMER and the event as timeInMinutes; events of other types are ignored.
     * For example, posting "15" sends timeInMinutes "15" as a string.
     */
    private void waitForTimeDelayForOrder(final PrintWriter writer) {
        disposable = RxBus.subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object object) throws Exception {
                if (object instanceof String) {
                    JSONObject jsonObjectResponseToClient = null;
                    try {
                        String timeInMinutes = (String) object;
                        jsonObjectResponseToClient = new JSONObject();
                        jsonObjectResponseToClient.put("tag", BumpScreenTag.ORDER_STATUS_TO_CUSTOMER.name());
                        jsonObjectResponseToClient.put("timeInMinutes", timeInMinutes);
                        String outputResponse = jsonObjectResponseToClient.toString();
                        LogUtils.logD(TAG, "outputResponse: " + outputResponse);

                        // The write runs on a new thread, keeping socket I/O off whatever thread
                        // the bus delivers on.
                        new Thread(new SendMessageThread(outputResponse, writer)).start();
                        RxBus.complete();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }
            }
        });
    }

    /**
     * Closes the current client socket and the listening socket, then interrupts the listener
     * thread. Closing the listening socket makes a blocked accept throw, and the interrupt lets
     * the loop end.
     */
    public void closeSocketServer() {
        try {
            // Only the latest connection's socket is held here. Earlier clients' sockets are
            // closed by their own reader threads when those clients disconnect.
            if (socket != null)
                socket.close();

            if (serverSocket != null) {
                serverSocket.close();
                // Set to null so that a second call skips this block.
                serverSocket = null;
                serverThread.interrupt();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    class ServerThread implements Runnable {
        public void run() {
            try {
                // Binds port 10000 on all interfaces. If the port is in use, the outer catch ends
                // this thread and nothing listens.
                serverSocket = new ServerSocket(10000);
                while (!Thread.currentThread().isInterrupted()) {
                    try {
                        socket = serverSocket.accept();
                        output = new PrintWriter(socket.getOutputStream());
                        input = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                        LogUtils.logD(TAG, "Connected: " + socket.getInetAddress());
                        // The ClientThread is built here on the listener thread, just after the
                        // stream fields are set. Its field initialisers therefore capture this
                        // connection's streams before the next accept can replace them.
                        new Thread(new ClientThread()).start();

                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Frames messages for one connection. A line starting with "$$" discards any partial text.
     * Lines are appended without separators until a line ending in "##" completes the message, and
     * then every "$$" and "##" in the text is removed. For example, the lines "$${"tag":" and
     * ""X"}##" yield {"tag":"X"}.
     */
    private class ClientThread implements Runnable {
        /**
         * Text gathered across lines, reset after each complete message.
         */
        String serialResponse = "";
        // This client's own reader and writer: input and output are replaced when the next client
        // connects.
        private final BufferedReader reader = input;
        private final PrintWriter writer = output;

        public void run() {
            while (true) {
                try {
                    String message = reader.readLine();
                    if (message != null) {
                        if (message.trim().endsWith("##")) {
                            serialResponse = serialResponse + message;
                            serialResponse = serialResponse.replace("$$", "");
                            serialResponse = serialResponse.replace("##", "");
                            LogUtils.logD(TAG, "serialResponseFinal: " + serialResponse);
                            String outputResponse = new AnalyseInputsAndResponseToClient(context, viewModel, serialResponse, tcpSocketServerInterface).getResponseToClient();
                            // The analyser returns the bare tag name only for order-status
                            // requests. That reply is held until a time arrives on the RxBus.
                            if (outputResponse.equalsIgnoreCase(BumpScreenTag.ORDER_STATUS_TO_CUSTOMER.name())) {
                                waitForTimeDelayForOrder(writer);
                            } else {
                                new Thread(new SendMessageThread(outputResponse, writer)).start();
                            }
                            serialResponse = "";
                        } else {
                            if (message.trim().startsWith("$$")) {
                                serialResponse = "";
                            }
                            serialResponse = serialResponse + message;
                            LogUtils.logD(TAG, "============serialResponse===========: " + serialResponse);
                        }
                    } else {
                        reader.close(); // the client has closed the connection: closing its stream closes its socket
                        return;
                    }
                } catch (IOException e) {
                    // A read failure, such as closeSocketServer closing this socket, ends this
                    // client's thread.
                    e.printStackTrace();
                    return;
                }
            }
        }
    }

    /**
     * Writes one reply and flushes it. No newline or marker is added, so replies are not framed
     * the way incoming messages are.
     */
    class SendMessageThread implements Runnable {
        private String message;
        private PrintWriter writer;

        SendMessageThread(String message, PrintWriter writer) {
            this.message = message;
            this.writer = writer;
        }

        @Override
        public void run() {
            // PrintWriter never throws on a failed write; the failure is only recorded in its
            // error flag.
            writer.write(message);
            writer.flush();
        }
    }
}
