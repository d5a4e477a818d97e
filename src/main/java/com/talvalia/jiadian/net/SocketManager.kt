/*
 * Holds one UDP socket aimed at the host and port parsed once from the IUdpNet base URL.
 * Construction fails if that URL has no port, and later changes to the base URL are not seen.
 * Construction also starts the reading coroutine and, when a heartbeat config is given, a second
 * coroutine that sends its payload on the same socket at each interval. Callers must pair each
 * sendMessage with one receive and keep pairs from overlapping, because a reply carries nothing
 * that ties it to its request.
 */
package com.talvalia.jiadian.net

import android.util.Log
import com.talvalia.lib.net.url.JUrl
import com.talvalia.lib.net.url.toJUrl
import com.talvalia.lib.net.LogLevel
import com.talvalia.lib.net.protocol.IUdpNet
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.SocketTimeoutException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

/**
 * Datagrams are read on an IO coroutine and queued; receive() hands the caller the next one, in
 * arrival order, and sendMessage drops those still queued.
 */
class SocketManager(private val net: IUdpNet) {

    private var url: JUrl = net.baseUrl().toJUrl()
    /**
     * SupervisorJob keeps a failure in the heartbeat or reading coroutine from cancelling the
     * other.
     */
    private val scope = CoroutineScope(Dispatchers.IO  + SupervisorJob()  )

    /**
     * The local socket takes any free port; replies come back to it.
     */
    private var socket: DatagramSocket = DatagramSocket()
    /**
     * Unbounded, so the reading coroutine's send never suspends waiting for a consumer.
     */
    private val responseChannel = Channel<String>(Channel.UNLIMITED)

    init {
        require(url.port != null) { "Port must be specified" }
        receiveUDPMessages()
        net.heartbeatConfig()?.let { heartbeat ->
            scope.launch {
                while (!socket.isClosed) {
                    delay(heartbeat.intervalMillis)
                    send(heartbeat.heartbeatPayload())
                }
            }
        }
    }

    private fun receiveUDPMessages() {
        scope.launch {
            while (true) {
                if (!socket.isClosed) {
                    try {
                        // A datagram longer than 4096 bytes is cut to the buffer size, and the
                        // bytes are decoded with the platform default charset.
                        val buffer = ByteArray(4096)
                        val packet = DatagramPacket(buffer, buffer.size)
                        socket.receive(packet)
                        responseChannel.send(String(packet.data, 0, packet.length))
                    } catch (e: Throwable) {
                        // The error is logged and the loop goes back to reading.
                        val log = Log.getStackTraceString(e)
                        net.outputLog(LogLevel.ERROR, log)
                    }
                } else {
                    socket.close()
                    break
                }

            }
        }
    }

    suspend fun receive(): String {
        return try {
            withTimeout(net.readTimeout()) {
                responseChannel.receive()
            }
        } catch (e: TimeoutCancellationException) {
            // Rethrown as an IOException subtype, so callers see a socket-style timeout; a reply
            // that arrives later stays queued until the next sendMessage.
            throw SocketTimeoutException("Receiving UDP message timed out after ${net.readTimeout()} ms")
        }
    }

    fun sendMessage(message: String) {
        // A reply that came after its caller timed out is dropped, so it can't answer this message.
        while (responseChannel.tryReceive().isSuccess) Unit
        send(message.toByteArray())
    }

    private fun send(data: ByteArray) {
        val packet = DatagramPacket(
            data,
            data.size,
            InetAddress.getByName(url.host),
            url.port!!
        )
        socket.send(packet)
    }
}
