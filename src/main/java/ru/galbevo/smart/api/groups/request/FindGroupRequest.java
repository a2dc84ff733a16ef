/*
 * RoboSpice request that fetches the media items of one group, passing the stored id into the
 * Groups service's URL path.
 */
package ru.galbevo.smart.api.groups.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.smart.api.groups.Groups;
import ru.galbevo.smart.api.groups.model.GroupMediaItemModel;

public class FindGroupRequest extends  RetrofitSpiceRequest<GroupMediaItemModel, Groups> {

	/**
	 * Group id that fills the {id} segment of the items URL.
	 */
	private int id;

	public FindGroupRequest(int id) {
		super(GroupMediaItemModel.class, Groups.class);
		this.id = id;
	}

	@Override
	public GroupMediaItemModel loadDataFromNetwork() throws Exception {
		return getService().findGroup(id);
	}
}
