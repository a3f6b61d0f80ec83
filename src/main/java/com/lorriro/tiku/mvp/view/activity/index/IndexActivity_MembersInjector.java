/*
 * Dagger members injector for IndexActivity: it holds a provider of IndexPresenter and, on
 * injectMembers, hands the activity and that provider to
 * BaseActivityMembersInjector.injectPresenter.
 */
package com.lorriro.tiku.mvp.view.activity.index;

import com.lorriro.tiku.mvp.presenter.IndexPresenter;
import com.lorriro.tiku.mvp.view.activity.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IndexActivity_MembersInjector
 implements MembersInjector<IndexActivity> {
	private final Provider<IndexPresenter> presenterProvider;


	public IndexActivity_MembersInjector(Provider<IndexPresenter> presenterProvider) {
		
		assert presenterProvider != null;
		this.presenterProvider = presenterProvider;
	}

	public static MembersInjector<IndexActivity> create(Provider<IndexPresenter> presenterProvider) {
		return new IndexActivity_MembersInjector(presenterProvider);
	}

	@Override
	public void injectMembers(IndexActivity instance) {
		// A null activity fails at once with a NullPointerException, before the provider is used.
		if(instance == null)
			throw new NullPointerException("Cannot inject members into a null reference");
		BaseActivityMembersInjector.injectPresenter(instance,  presenterProvider);
	}
}
