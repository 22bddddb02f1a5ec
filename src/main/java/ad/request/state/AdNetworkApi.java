/*
 * Declares the Retrofit HTTP endpoints used by the mediation layer: reading the enabled ad
 * networks, fetching waterfalls, and uploading batches of reports. Each method only builds a Call,
 * and nothing goes over the network until the caller executes or enqueues it. Every endpoint
 * carries WithAppKey.
 */
package ad.request.state;

import ir.tapsell.mediation.core.network.WithAppKey;
import ir.tapsell.mediation.network.model.AdNetworksConfigResponse;
import ir.tapsell.mediation.network.model.WaterfallRequest;
import ir.tapsell.mediation.network.model.WaterfallResponse;
import ir.tapsell.mediation.report.Report;

import java.util.List;
import java.util.Map;

import time.Duration;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface AdNetworkApi {
    /**
     * The caller runs this Call on the IO dispatcher.
     */
    @WithAppKey
    @GET("api/v1/ad-network-app/enabled")
    Call<AdNetworksConfigResponse> getEnabledAdNetworks();

    /**
     * One POST returns several waterfalls at once, as a map from string keys to WaterfallResponse.
     */
    @WithAppKey
    @POST("api/v1/waterfall/default")
    Call<Map<String, WaterfallResponse>> getDefaultWaterfall(
            @Body WaterfallRequest waterfallRequestBody);

    /**
     * zoneId is substituted into the URL path and URL-encoded by Retrofit. requestId travels as a
     * header.
     */
    @WithAppKey
    @POST("api/v1/waterfall/zone/{zoneId}")
    Call<WaterfallResponse> getZoneWaterfall(
            @Header("request-id") String requestId,
            @Path("zoneId") String zoneId,
            @Body WaterfallRequest waterfallRequestBody);

    /**
     * Retrofit omits header parameters whose value is null, so any unset timing value simply sends
     * no header. The reply comes back as a raw ResponseBody, which the caller must close.
     */
    @WithAppKey
    @POST("api/v1/report")
    Call<ResponseBody> sendReport(
            @Header("time") Duration time,
            @Header("ntp-time") Long ntpTs,
            @Header("google-ntp-time") Long googleNtp,
            @Header("timezone") String timezone,
            @Header("auto-timezone") Boolean autoTimeZone,
            @Header("auto-time") Boolean autoTime,
            @Body List<Report> report);
}
