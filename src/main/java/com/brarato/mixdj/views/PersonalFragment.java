/*
 * Shows the personal screen: a toolbar whose navigation button calls navController.d(), and a
 * two-tab pager holding RecentPacksFragment and ProjectsFragment. a(int, boolean, int) chooses a
 * custom exit animation, and ma and na request and release immersive mode on MainActivity.
 * PersonalPagerAdapter supplies both the pages and the tab titles, which TabLayout reads through
 * setupWithViewPager.
 */
package com.brarato.mixdj.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import b.i.h.u;
import b.m.a.D;
import b.m.a.h_2;
import b.m.a.y;
import b.u.n;

import com.brarato.mixdj.MainActivity;
import com.brarato.mixdj.R;
import com.google.android.material.tabs.TabLayout;

import app.core.common.WindowInsetsHelper;
import app.ui.fragments.NavBaseFragment;
import app.ui.fragments.RecentPacksFragment;
import app.ui.fragments.ProjectsFragment;

public class PersonalFragment extends NavBaseFragment {

	@Override
	public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.layout003f, container, false);
	}

	@Override
	public Animation a(int transit, boolean enter, int nextAnim) {
		// Uses anim0033 only when leaving with anim0034 while navController.b() returns a
		// destination whose c is id0137. In every other case, including a null result, it returns
		// null.
		n current = navController.b();
		boolean isPackTarget = current != null && current.c == R.id.id0137;
		if (!enter && nextAnim == R.anim.anim0034 && isPackTarget) {
            return AnimationUtils.loadAnimation(Aa(), R.anim.anim0033);
		}
		return null;
	}

	@Override
	public void a(View view, Bundle savedInstanceState) {
		// Bottom insets go to the toolbar id00df, not to the root view as on the other screens.
		WindowInsetsHelper.applyBottomInsets(view.findViewById(R.id.id00df));
		u.D(view);
		Toolbar toolbar = view.findViewById(R.id.id00df);
		toolbar.setNavigationOnClickListener(v -> navController.d());
		ViewPager pager = view.findViewById(R.id.id00dd);
		pager.setAdapter(new PersonalPagerAdapter(y()));
		TabLayout tabLayout = view.findViewById(R.id.id00de);
		// Tab titles come from the adapter's a(int), so the tab count and order follow the
		// adapter's two positions.
		tabLayout.setupWithViewPager(pager);
	}

	@Override
	public void e(Bundle outState) {
	}

	@Override
	public void ma() {
		super.ma();
        ((MainActivity) ya()).requestImmersiveMode();
	}

	@Override
	public void na() {
		super.na();
        ((MainActivity) ya()).releaseImmersiveMode();
	}

	class PersonalPagerAdapter extends D {

		PersonalPagerAdapter(y fm) {
			super(fm, 1);
		}

		@Override
		public h_2 c(int position) {
			// Positions must stay within 0..1 to match the count of 2 returned by a(), and any
			// other position throws AssertionError. Adding a tab means changing both switches and
			// the count together.
			switch (position) {
				case 0:
					return new RecentPacksFragment();
				case 1:
					return new ProjectsFragment();
				default:
					throw new AssertionError();
			}
		}

		@Override
		public int a() {
			// Must equal the number of cases handled by c(int) and a(int).
			return 2;
		}

		@Override
		public CharSequence a(int position) {
			switch (position) {
				case 0:
					return Aa().getString(R.string.str0061);
				case 1:
					return Aa().getString(R.string.str004a);
				default:
					throw new AssertionError();
			}
		}
	}
}
