/*
 * Robolectric test that starts HomeActivity on a freshly seeded database and waits for its loading
 * before reading views. It checks the carousel's two slides and the package list. It expects the
 * sflProduk placeholder to be hidden and the list to hold thirteen rows, with rows 0 and 11 shown
 * as "Gratis" with the files icon and row 12 as locked. assertRow is reused by PremiumTest to
 * check a row's title, status and icon.
 */
package com.beltetro.simulasiskbpenyuluhanpertanian;

import static com.beltetro.simulasiskbpenyuluhanpertanian.TestSupport.idle;
import static com.beltetro.simulasiskbpenyuluhanpertanian.TestSupport.row;
import static com.beltetro.simulasiskbpenyuluhanpertanian.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.synnapps.carouselview.CarouselView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: the launcher shows the carousel and the packages.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.newDatabase();
    }

    @Test
    public void homeShowsCarouselAndThirteenPackagesOfWhichTheLastIsLocked() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Advances the looper by 1500 ms, so work the screen posted runs before the views are
        // read.
        idle(1500);

        CarouselView carousel = home.findViewById(R.id.carouselView);
        assertEquals(2, carousel.getAdapter().getCount());
        ImageView slide = (ImageView) carousel.getChildAt(0);
        // getCreatedFromResId compares the resource id the drawable was inflated from, not its
        // pixels.
        assertEquals(R.drawable.pertanian, shadowOf(slide.getDrawable()).getCreatedFromResId());

        assertEquals(View.GONE, home.findViewById(R.id.sflProduk).getVisibility());
        RecyclerView list = home.findViewById(R.id.rvPaketSoal);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(13, list.getAdapter().getItemCount());
        assertRow(list, 0, "Paket Soal 1", "Gratis", R.drawable.files);
        assertRow(list, 11, "Paket Soal 12", "Gratis", R.drawable.files);
        assertRow(list, 12, "Paket Soal 13", "Belum Dimiliki", R.drawable.lock);
    }

    static void assertRow(RecyclerView list, int position, String title, String status, int icon) {
        View row = row(list, position);
        assertNotNull(row);
        assertEquals(title, text(row.findViewById(R.id.tvTitle)));
        assertEquals(status, text(row.findViewById(R.id.tvStatus)));
        ImageView image = row.findViewById(R.id.imgLevel);
        // Applies the same resource-origin check to the row's level icon.
        assertEquals(icon, shadowOf(image.getDrawable()).getCreatedFromResId());
    }
}
