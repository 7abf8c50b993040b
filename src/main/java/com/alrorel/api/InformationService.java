package com.alrorel.api;

import com.alrorel.modules.network.response.AboutResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * This interface defines the route of the conference information endpoint.
 */
public interface InformationService {

  /**
   * The device width travels as the width query parameter on every request.
   */
  @GET("conference/informations") Observable<AboutResponse> getInformations(
      @Query("width") int deviceWidth);
}
