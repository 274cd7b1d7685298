/*
 * Base view model that gives the UI three LiveData channels: message text, navigation directions
 * and integer events wrapped in OneShotValue. Subclasses post through the helper methods, and the
 * clear methods set a channel back to null.
 */
package app.viewmodel;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.navigation.NavDirections;

import app.core.common.OneShotValue;

public class AppViewModel extends ViewModel {
    public final Context context;
    public MutableLiveData<String> message = new MutableLiveData<>();
    public MutableLiveData<NavDirections> navigation = new MutableLiveData<>();
    public MutableLiveData<OneShotValue<Integer>> events = new MutableLiveData<>();

    public AppViewModel(Context context) {
        // Only the application context is kept, so the view model never holds on to an activity.
        this.context = context.getApplicationContext();
    }

    public void navigate(NavDirections directions) {
        navigation.setValue(directions);
    }

    /**
     * Every setter here uses setValue, so callers must be on the main thread.
     */
    public void postMessage(String message) {
        this.message.setValue(message);
    }

    public void postMessageRes(int res) {
        postMessage(context.getString(res));
    }

    public void postEvent(int action) {
        events.setValue(new OneShotValue<>(action));
    }

    public LiveData<String> getMessage() {
        return message;
    }

    public LiveData<OneShotValue<Integer>> getEvents() {
        return events;
    }

    public LiveData<NavDirections> getNavigation() {
        return navigation;
    }

    public void postEventZero() {
        postEvent(0);
    }

    public void clearMessage() {
        message.setValue(null);
    }

    public void clearNavigation() {
        navigation.setValue(null);
    }
}
