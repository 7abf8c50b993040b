package com.alrorel.modules.network.response;

import com.alrorel.model.response.BaseResponseModel;

/**
 * The answer of the routes that only report success, a message and errors.
 */
public class EmptyResponse extends BaseResponseModel {
}
