/*
 * Keeps, for each host, a list of IP results with a measured delay, and picks the fastest IP.
 * Entries come from addIps, marked as HTTPDNS, and from system resolution during a refresh. A
 * refresh is triggered by each addIps call, by each network change and every 30 s by a timer, and
 * it runs only while isEnabled is true. It adds newly resolved IPv4 addresses, then pings every
 * cached IP in parallel and stores each delay. Readers take a copy of a host's list under that
 * list's lock.
 */
package com.plv.httpdns.inner

import com.alibaba.sdk.android.httpdns.net.NetworkStateManager
import java.net.Inet4Address
import java.net.InetAddress
import java.util.Collections
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * 存储并定时更新 host 与它的 ip 列表
 * 每个 ip 的延时并存储在数据类中
 */
class PLVHttpDnsRepo {

    /**
     * An entry that has not been pinged yet keeps delay at Long.MAX_VALUE, so it ranks last.
     */
    data class DnsResolveResult(
        val host: String,
        val ip: String,
        var isHttpDns: Boolean = false,
        var delay: Long = Long.MAX_VALUE
    )

    companion object {
        const val UNREACHABLE_DELAY = Long.MAX_VALUE
        /**
         * Serves both as the ping timeout and as the cutoff below which an HTTPDNS entry is
         * preferred.
         */
        const val PING_TIMEOUT_MS = 10000
        const val REFRESH_INTERVAL_MS = 30000L
    }

    private val hostCache: MutableMap<String, MutableList<DnsResolveResult>> = ConcurrentHashMap()
    private var refreshJob: Deferred<*>? = null

    var isEnabled = false

    /**
     * The timer and listener start at construction, but a refresh does no work until isEnabled is
     * true.
     */
    init {
        startRefreshTimer()
        registerListener()
    }

    private fun registerListener() {
        NetworkStateManager.getInstance().addListener(object : NetworkStateManager.OnNetworkChange {
            override fun onNetworkChange(network: String?) {
                launchPingTasks()
            }
        })
    }

    private fun startRefreshTimer() {
        Timer("plv_httpdns_refresh_timer", false)
            .scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    launchPingTasks()
                }
            }, REFRESH_INTERVAL_MS, REFRESH_INTERVAL_MS)
    }

    fun getIps(host: String): List<String> {
        return cachedResults(host)?.map { it.ip } ?: emptyList()
    }

    fun getBestIp(host: String): String? {
        val ipList = cachedResults(host)
        val httpDnsBest = ipList?.filter { it.isHttpDns }
            ?.minByOrNull { it.delay }
        // Example: HTTPDNS 40 ms and system 10 ms returns the HTTPDNS IP. If the best HTTPDNS
        // entry is at 10000 ms or more, the lowest delay overall is returned.
        if (httpDnsBest != null && httpDnsBest.delay < PING_TIMEOUT_MS) {
            return httpDnsBest.ip
        }
        return ipList?.minByOrNull { it.delay }?.ip
    }

    // A copy taken under the list's lock, so a refresh can't change it while it is read.
    private fun cachedResults(host: String): List<DnsResolveResult>? =
        hostCache[host]?.let { synchronized(it) { it.toList() } }

    private fun launchPingTasks() {
        // The previous job is cancelled before the enabled check, so a trigger while disabled
        // still cancels an earlier refresh.
        refreshJob?.cancel()
        // 配置已关闭，则不执行任务
        if (!isEnabled) {
            return
        }
        refreshJob = PLVHttpDnsCoroutine.scope.async {
            hostCache.forEach { (host, ipList) ->
                // 查找所有 ips
                runCatching {
                    val allIp = InetAddress.getAllByName(host)
                    allIp.forEach { address ->
                        if (address is Inet4Address) {
                            val ip = address.hostAddress
                            synchronized(ipList) {
                                if (ipList.none { ip == it.ip }) {
                                    ipList.add(DnsResolveResult(host, ip))
                                }
                            }
                        }
                    }
                }
                // 并行 ping 获取结果
                synchronized(ipList) { ipList.toList() }.forEach { ip ->
                    launch {
                        val current = System.currentTimeMillis()
                        if (InetAddress.getByName(ip.ip).isReachable(PING_TIMEOUT_MS)) {
                            ip.delay = System.currentTimeMillis() - current
                        } else {
                            ip.delay = UNREACHABLE_DELAY
                        }
                    }
                }
            }
        }
    }

    fun addIps(host: String, ips: List<String>) {
        ips.forEach { ip ->
            val ipList = hostCache.getOrPut(host) { Collections.synchronizedList(mutableListOf()) }
            synchronized(ipList) {
                if (ipList.none { ip == it.ip }) {
                    ipList.add(DnsResolveResult(host, ip, true))
                }
            }
        }
        // New IPs are pinged right away rather than at the next timer tick.
        launchPingTasks()
    }

}
