/*
 * Declares two HTTP POST calls on a single diary meal: one uploads an image to it and one removes
 * its image. Each call asks for JSON and emits the updated meal, wrapped in
 * SinglePrivaVexMealResponse, through a SingleTask. The path templates share the {privaVexMealId}
 * placeholder, which is filled from the path parameter.
 */
package co.torravel.mivemex.fooddiarymeal.network;

import httpapi.FormPart;
import httpapi.MultipartRequest;
import httpapi.PathParam;
import httpapi.PostRequest;
import httpapi.RequestHeaders;

import httpclient.MultipartForm;

import reactive.SingleTask;

public interface PrivaVexMealService {

	String PUBLIC_API_FOOD_DIARY_MEALS = "/v2/food_diary_meals/{privaVexMealId}";
	String PUBLIC_API_FOOD_DIARY_MEAL_ATTACH_IMAGE = "/v2/food_diary_meals/{privaVexMealId}/attach_image";
	String PUBLIC_API_FOOD_DIARY_MEAL_DELETE_IMAGE = "/v2/food_diary_meals/{privaVexMealId}/delete_image";

	/**
	 * Uploads the image as one multipart form part. The {privaVexMealId} placeholder in the path
	 * is filled from the privaVexMealId argument.
	 */
	@RequestHeaders("Accept: application/json")
	@MultipartRequest
	@PostRequest(PUBLIC_API_FOOD_DIARY_MEAL_ATTACH_IMAGE)
	SingleTask<SinglePrivaVexMealResponse> attachImage(@PathParam("privaVexMealId") long privaVexMealId, @FormPart MultipartForm.Part file);

	/**
	 * Sends no body, so the meal id in the path alone selects whose image is removed.
	 */
	@RequestHeaders("Accept: application/json")
	@PostRequest(PUBLIC_API_FOOD_DIARY_MEAL_DELETE_IMAGE)
	SingleTask<SinglePrivaVexMealResponse> deleteImage(@PathParam("privaVexMealId") long privaVexMealId);

}
