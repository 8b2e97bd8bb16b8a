/*
 * Runs a stats API method and hands the response to the subclass's parse. execute first writes
 * lang, device_id, v and, when set, external_device_id into the request's args, overwriting
 * same-named keys. It then copies them into a MethodCall and an HttpCallBuilder. The call is
 * wrapped layer by layer, with this request given as parser to the innermost MethodChainCall, and
 * the outermost layer is invoked once.
 */
package stats

import content.PopupContent
import http.HttpCallBuilder
import limits.MethodLimiter
import network.ApiManager
import network.MethodCall
import network.ResponseParser
import validation.AttemptChainCall
import validation.ChainArgs
import validation.DelegatingChainCall
import validation.LimitedChainCall
import validation.MethodChainCall
import validation.MethodLimitChainCall
import validation.RetryChainCall
import api.validation.ValidatedCall
import java.util.LinkedHashMap

/**
 * API メソッドを呼び出し、結果を [parse] で解析するリクエスト
 */
abstract class StatsRequest<T> : PopupContent(), ResponseParser<T> {

    /**
     * Default method name; it is a var, so it can be replaced before execute.
     */
    var methodName = "stats.trackVisitor"
    val version: String? = null
    /**
     * Kept between executions, so keys written by execute stay in it afterwards.
     */
    val args: LinkedHashMap<String, String> = LinkedHashMap()

    override fun execute(context: ApiManager): T {
        val host = context.config
        val version = version ?: host.version

        // lang
        args["lang"] = host.lang()

        // device_id
        args["device_id"] = host.deviceId.value

        // external_device_id
        host.externalDeviceId.value?.let { args["external_device_id"] = it }

        // v
        args["v"] = version

        val base = MethodCall.Builder()
        base.args.putAll(args)
        base.method = (methodName)
        base.version = (version)
        base.allowNoAuth = (false)
        val sResponse = MethodCall(base)
        val requestConfig = context.executor
        val internalReq = HttpCallBuilder()
        internalReq.method = (sResponse.method)
        internalReq.version = (sResponse.version)
        internalReq.args.putAll(sResponse.args)
        internalReq.endpoint = null
        val internalParseContext = MethodChainCall(
            context,
            requestConfig,
            internalReq,
            context.config.deviceId.value,
            context.config.lang(),
            this)

        // Each wrapper takes the previous one, so MethodChainCall is innermost and
        // MethodLimitChainCall wraps the rest.
        val base_net = ValidatedCall(
            context,
            sResponse.retryCount,
            internalParseContext,
            context.errorListener
        )

        val ts = LimitedChainCall(
            context,
            base_net,
            sResponse,
            context.config.callLimiter
        )
        val delegating = DelegatingChainCall(context, ts)

        val attempts = AttemptChainCall(context, sResponse.retryCount, delegating)
        val limited = MethodLimitChainCall(context, sResponse.method, (context.methodLimiter.value as MethodLimiter), attempts)

        // RetryChainCall is added on top only when retryCount is above zero.
        val result = (if (sResponse.retryCount > 0) RetryChainCall(sResponse.retryCount, context, limited) else limited).call(ChainArgs())
        // A null chain result throws NullPointerException here.
        return result!!
    }
}
