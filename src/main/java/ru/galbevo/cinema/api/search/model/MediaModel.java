/*
 * Describes a media element returned by search. It adds person, season and episode fields to the
 * inherited RootMediaElement data and exposes several inherited values through getters. The three
 * favorite overrides each build a fresh RoboSpice request from the inherited id, so callers can
 * add, remove or check the favorite state without knowing the media type.
 */
package ru.galbevo.cinema.api.search.model;

import com.google.gson.annotations.SerializedName;
import com.octo.android.robospice.request.SpiceRequest;

import java.util.ArrayList;

import ru.galbevo.cinema.api.feed.model.objects.Amplua;
import ru.galbevo.cinema.api.feed.model.objects.DateWithPrecision;
import ru.galbevo.smart.api.feed.model.objects.Genre;
import ru.galbevo.cinema.api.feed.model.objects.ImageVersions;
import ru.galbevo.cinema.api.genericfavorite.model.Favorite;
import ru.galbevo.cinema.api.genericmediaelements.model.RootMediaElement;
import ru.galbevo.cinema.api.genericmediaelements.model.SerialSeason;
import ru.galbevo.cinema.api.movies.request.AddFavoriteRequest;
import ru.galbevo.cinema.api.movies.request.IsFavoriteRequest;
import ru.galbevo.cinema.api.movies.request.RemoveFavoriteRequest;
import ru.galbevo.cinema.api.my.model.Gender;

public class MediaModel extends RootMediaElement{

	@SerializedName("seasons_count")
	public String seasons_count;
	
	public Gender gender;
	
	@SerializedName("ampluas")
	public ArrayList<Amplua> ampluas;
	
	@SerializedName("name")
	public String name;
	
	@SerializedName("serial_season")
	public SerialSeason serialSeason;
	
	/**
	 * Because this is a primitive, it stays 0 when the JSON omits number.
	 */
	@SerializedName("number")
	public int number;

	@SerializedName("airdate")
	public DateWithPrecision airdate;

	@SerializedName("profile_image")
	public ImageVersions profileImage;

	public DateWithPrecision getPremiereRF() {
		return premiereRf;
	}


	public DateWithPrecision getPremiereWorld() {		
		return premiereWorld;
	}


	public String getProduction_end_year() {		
		return production_end_year;
	}


	public String getProduction_start_year() {		
		return production_start_year;
	}


	public String getSeasons_count() {
		return seasons_count;
	}


	public String getTitle() {
		return title;
	}
	
	public ArrayList<Genre> getGenres(){
		return genres;
	}
	

	/**
	 * Each call returns a new request and reads id at that moment, so the model must already be
	 * deserialized.
	 */
	@Override
	public SpiceRequest<Favorite> getAddFavoriteRequest() {

		return new AddFavoriteRequest(id);
	}

	@Override
	public SpiceRequest<Favorite> getRemoveFavoriteRequest() {

		return new RemoveFavoriteRequest(id);
	}

	@Override
	public SpiceRequest<Favorite> getIsFavoriteRequest() {

		return new IsFavoriteRequest(id);
	}
}
