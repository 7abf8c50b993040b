package com.alrorel.api;

import com.alrorel.modules.network.response.SpeakersResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * This interface defines the routes of the speakers endpoint that provides the speakers details.
 */
public interface SpeakerService {

  /**
   * Device width and page size are both sent unchanged as query parameters.
   */
  @GET("conference/speakers") Observable<SpeakersResponse> getSpeakers(@Query("width") int deviceWidth,
      @Query("perPage") int perPage);
}
