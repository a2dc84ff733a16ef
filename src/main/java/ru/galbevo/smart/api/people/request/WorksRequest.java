/*
 * RoboSpice request that fetches all works of a person as a WorksResponse through the People
 * service, with no paging parameters.
 */
package ru.galbevo.smart.api.people.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.smart.api.genericmediaelements.model.MediaElement;
import ru.galbevo.smart.api.people.People;

public class WorksRequest extends RetrofitSpiceRequest<MediaElement.WorksResponse, People> {

    private int id;

	public WorksRequest(int objectId) {
		super(MediaElement.WorksResponse.class, People.class);

        this.id = objectId;
	}

	@Override
	public MediaElement.WorksResponse loadDataFromNetwork() {
		return getService().getWorks(id);
	}
}
