/*
 * RoboSpice request that loads the media items of one group, keeping the group id from
 * construction until the network call.
 */
package ru.galbevo.cinema.api.groups.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.cinema.api.groups.Groups;
import ru.galbevo.cinema.api.groups.model.GroupMediaItemModel;

public class FindGroupRequest extends RetrofitSpiceRequest<GroupMediaItemModel, Groups> {

    private int id;

    public FindGroupRequest(int id) {
        super(GroupMediaItemModel.class, Groups.class);
        this.id = id;
    }

    @Override
    public GroupMediaItemModel loadDataFromNetwork() throws Exception {
        // The stored id becomes the {id} path segment, so 5 gives /api/v1/groups/5/items.json.
        return getService().findGroup(id);
    }
}
