/*
 * Turns an interface of @UDP-annotated suspend methods into a client through a JDK dynamic proxy.
 * Each service gets its own SocketManager and Mutex. Every call builds a JSON request from the
 * annotation and the first argument, then sends it and waits for one reply while holding the
 * mutex. The reply is parsed with Gson into the method's declared return type. Methods that are
 * not suspend, or that lack @UDP, throw.
 */
package com.talvalia.jiadian.net

import com.hjq.gson.factory.GsonFactory
import com.talvalia.lib.core.ext.toJson
import com.talvalia.lib.net.LogLevel
import com.talvalia.lib.net.protocol.INet
import com.talvalia.lib.net.protocol.IUdpNet
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import kotlin.reflect.KFunction
import kotlin.reflect.jvm.javaType
import kotlin.reflect.jvm.kotlinFunction
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

object UdpManager {

    fun <T> createService(service: Class<T>, net: IUdpNet): T {
        // Created at once, so the socket, the reading coroutine and any heartbeat start before the
        // first call.
        val manager = SocketManager(net)
        val mutex = Mutex()
        @Suppress("UNCHECKED_CAST")
        return Proxy.newProxyInstance(
            service.classLoader,
            arrayOf(service),
            object : InvocationHandler {
                // Proxy also routes toString, equals and hashCode here, and with no @UDP they
                // throw IllegalArgumentException.
                override fun invoke(proxy: Any?, method: Method, args: Array<Any?>?): Any? {
                    val udpAnnotation = method.getAnnotation(UDP::class.java)
                        ?: throw IllegalArgumentException("Method must have @UDP annotation")
                    val action = udpAnnotation.action
                    val type = udpAnnotation.type
                    // Only the first argument is sent; a suspend method's trailing Continuation
                    // argument takes the reply.
                    val params = args?.firstOrNull()
                    // Null for a method that Kotlin reflection cannot map, and such a method ends
                    // at the UnsupportedOperationException.
                    val kFun = method.kotlinFunction
                    if (kFun != null && kFun.isSuspend) {
                        // Runs as the caller's suspend call on an IO thread: the caller's thread is
                        // not blocked, and a failure such as the read timeout reaches the caller as
                        // thrown.
                        @Suppress("UNCHECKED_CAST")
                        val continuation = args!!.last() as Continuation<Any?>
                        // Returns COROUTINE_SUSPENDED when the switch to IO suspends, and the
                        // compiled caller treats that as a suspension until the continuation is
                        // resumed with the parsed reply; if the work finishes at once, the result
                        // itself is returned.
                        return suspend {
                            withContext(Dispatchers.IO) { handleRequest(net, action, type, params, kFun) }
                        }.startCoroutineUninterceptedOrReturn(continuation)
                    }
                    throw UnsupportedOperationException("Only suspend methods are supported")
                }

                private suspend fun handleRequest(
                    net: INet,
                    action: String,
                    type: Int,
                    params: Any?,
                    kFunction: KFunction<*>
                ): Any? {
                    // For getSn with an empty map, this holds action getSn, type 1 and an empty
                    // params object.
                    val paramData = mapOf(
                        "action" to action,
                        "type" to type,
                        "params" to params
                    ).toJson()
                    net.outputLog(LogLevel.BASIS, "api --> $action $type")
                    net.outputLog(LogLevel.SEND, params.toJson())
                    // One request at a time, so the next datagram is this request's reply.
                    val result = mutex.withLock {
                        // The lock is held through the wait, so a call that times out holds up the
                        // others for the full read timeout, 30 seconds for UdpApi.
                        manager.sendMessage(paramData)
                        manager.receive()
                    }
                    net.outputLog(LogLevel.BASIS, "api <-- $action $type")
                    net.outputLog(LogLevel.RECEIVE, result)
                    // The declared return type, such as BaseData<DeviceSn>, keeps its type
                    // argument as a Java ParameterizedType, so Gson parses with it.
                    val returnType: Type = kFunction.returnType.javaType
                    return result.parseJson(returnType)
                }

                private fun String.parseJson(type: Type): Any {
                    // A reply that does not parse as that type makes fromJson throw, and the
                    // exception reaches the caller through the continuation.
                    return GsonFactory.getSingletonGson().fromJson<Any>(this, type)
                }
            }
        ) as T
    }

}
