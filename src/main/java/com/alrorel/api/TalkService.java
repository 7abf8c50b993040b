/*
 * Declares the Retrofit routes for talks: a paged talk list, one talk by id, and two form-encoded
 * POSTs that rate or comment on a talk. Each call returns an RxJava Observable, so no request is
 * made until it is subscribed.
 */
package com.alrorel.api;

import com.alrorel.modules.network.response.EmptyResponse;
import com.alrorel.modules.network.response.SessionResponse;
import com.alrorel.modules.network.response.TalksResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * This interface defines the routes of the talks endpoint: talks, talk details, ratings and
 * comments.
 */
public interface TalkService {

  @GET("conference/talks") Observable<TalksResponse> getTalks(@Query("perPage") int perPage);

  @GET("conference/talks/{id}") Observable<SessionResponse> getTalk(@Path("id") int id);

  @POST("conference/talks/{id}/add-rating") @FormUrlEncoded Observable<EmptyResponse> addRating(
      @Path("id") int id, @Field("stars") float stars, @Field("device_id") String deviceId);

  @POST("conference/talks/{id}/add-comment") @FormUrlEncoded Observable<EmptyResponse> addComment(
      @Path("id") int id, @Field("guest_email") String guestEmail,
      @Field("guest_name") String guestName, @Field("comment") String comment);
}
