/*
 * Builds the main screen from arrays that the splash left in static fields, so those arrays must
 * be filled before this activity is created. onCreate starts Appodeal for interstitials with the
 * splash's app key, then passes each of the three list views to showList. Each list shows one
 * title array, and a tap starts one page class with the tapped row's position as an int extra.
 */
package com.garrora.newstylemods.yandexmod;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.appodeal.ads.Appodeal;

/**
 * Lists the mods, maps and skins that the splash loaded. Tapping one opens its page with the
 * position under the key that the page reads.
 */
public class MashatostudioinActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Only the INTERSTITIAL type is set up here; the download pages later show that type
        // through Appodeal.show.
        Appodeal.initialize(this, SplashActivshatostudioity.appkey, Appodeal.INTERSTITIAL);

        showList(R.id.listmods, SplashActivshatostudioity.TitlePre_Arraymod, Page_stepshatostudiobystepMod.class, Page_stepshatostudiobystepMod.tips);
        showList(R.id.listmaps, SplashActivshatostudioity.TitlePre_Arraymap, Page_stepbystshatostudioepMap.class, Page_stepbystshatostudioepMap.tips);
        showList(R.id.listskins, SplashActivshatostudioity.TitlePre_Arrayskins, Page_stepdownshatostudioloadSkins.class, Page_stepdownshatostudioloadSkins.tips);
    }

    /**
     * position counts rows from 0 in titles, so row 1 of the mod list opens the mod page with 1.
     * An empty titles array gives an empty list that takes no taps.
     */
    private void showList(int listId, String[] titles, final Class<?> page, final String key) {
        ListView listView = findViewById(listId);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // page and key are final and captured, so each list keeps its own page class and
                // key.
                startActivity(new Intent(MashatostudioinActivity.this, page).putExtra(key, position));
            }
        });
    }
}
