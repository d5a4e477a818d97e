/*
 * Calls UdpApi's isOnline and getSn against a local UdpDevice whose address is written into
 * AppCache.udpDeviceUrl, and checks the online flag and serial in the replies. It then stops the
 * device and expects getSn to throw IOException.
 */
package com.talvalia.jiadian.net

import com.talvalia.jiadian.global.AppCache
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import com.talvalia.jiadian.AppRunner
import standin.UdpDevice

@RunWith(AppRunner::class)
class UdpApiTest {
    @Test
    fun isOnlineAndGetSnAnswerFromTheDevice() {
        val device = UdpDevice.start(0)
        try {
            AppCache.udpDeviceUrl = "udp://127.0.0.1:${device.port()}"
            val online = runBlocking { UdpApi.isOnline(mapOf("sn" to "UDP0000000000001")) }
            assertEquals(true, online.isSuccess())
            assertEquals(true, online.data?.isOnline)
            val sn = runBlocking { UdpApi.getSn(mapOf()) }
            assertEquals("UDP0000000000001", sn.data?.sn)
            device.stop()
            // A device that no longer answers: the read timeout reaches the caller as an IOException.
            assertThrows(IOException::class.java) { runBlocking { UdpApi.getSn(mapOf()) } }
        } finally {
            // Stops the device again in case an assertion failed before the first stop, so the
            // device never outlives the test.
            device.stop()
        }
    }
}
