package ru.galbevo.smart.api.base;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import ru.galbevo.smart.AppWrapper;
import ru.galbevo.smart.BaseFragment;

/**
 * Базовый {@link RequestListener}.
 * Ответ обрабатывается только пока фрагмент, переданный в конструктор, привязан к активити.
 * При ошибке скрывает индикатор загрузки фрагмента и, если ошибка не обработана
 * в {@link #onFailure(SpiceException)}, рассылает локальный broadcast "server_error".
 */
public abstract class DefaultRequestListener<T> implements RequestListener<T> {
	/**
	 * Fragment whose lifetime gates callbacks and whose loading indicator is hidden on failure;
	 * null means callbacks always run.
	 */
	private BaseFragment loadingDemonstrator;

	public DefaultRequestListener(BaseFragment loadingDemonstrator) {
		this.loadingDemonstrator = loadingDemonstrator;
	}

	/**
	 * No fragment: every response is delivered and no loading indicator is touched.
	 */
	public DefaultRequestListener(){}

	/**
	 * getActivity() is null once the fragment is detached, so late responses are dropped instead
	 * of touching a dead UI.
	 */
	protected boolean isStillValid(){
		return loadingDemonstrator == null ||loadingDemonstrator.getActivity()!=null;
	}

	/**
	 * Final so subclasses cannot skip the isStillValid() check; override onSuccess instead.
	 */
	@Override
	public final void onRequestSuccess(T t) {
		if (isStillValid()) {
			onSuccess(t);

		}
	}

	@Override
	public final void onRequestFailure(SpiceException e) {
		if (isStillValid()) {
			// Runs before onFailure, so the indicator is hidden even when the subclass handles the
			// error itself.
			if (loadingDemonstrator != null) {
				loadingDemonstrator.hideLoading();
			}
			if (!onFailure(e)) {
				// The exception travels in the "exception" extra so receivers of "server_error"
				// can inspect it.
				Intent intent = new Intent("server_error");
				intent.putExtra("exception", e);
				LocalBroadcastManager.getInstance(AppWrapper.INSTANCE.getContext()).sendBroadcast(intent);


			}
		}
	}

	/**
	 * Обработка ошибки запроса
	 *
	 * @param e
	 * @return true, если ошибка обработана и рассылать её не нужно
	 */
	protected boolean onFailure(SpiceException e) {
		return false;
	}

	protected abstract void onSuccess(T result);
}
