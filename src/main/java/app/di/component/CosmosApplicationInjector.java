/*
 * Marks the AndroidInjector type for CosmosApplication; it adds no members.
 */
package app.di.component;

import com.brarato.mixdj.CosmosApplication;

import dagger.android.AndroidInjector;

public interface CosmosApplicationInjector
        extends AndroidInjector<CosmosApplication> { }
