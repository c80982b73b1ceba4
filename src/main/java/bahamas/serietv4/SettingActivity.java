package bahamas.serietv4;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.ButterKnife;

public class SettingActivity extends AppCompatActivity {
    CheckBox checkBoxShowHDLink;
    CheckBox checkboxWarning;
    TextView tvPathSyncWatched;
    TextView tvPathSyncRecent;
    TextView tvPathSyncWatchList;
    TextView tvPathRestoreWatchList;
    TextView tvPathRestoreRecent;
    TextView tvPathRestoreWatched;
    View vAll;
    TextView tvKeyAlluc;
    CheckBox cbEnableAdult;
    CheckBox cbSyncWhenUpdate;
    CheckBox cbHideEpisode;
    CheckBox cbHideSeason;
    TextView tvLogintrak;
    ImageView imgLoginTrakt;
    ImageView imgLogoutTrakt;
    TextView tvNameLogin;
    TextView tvStatusRealDebrid;
    ImageView imgRealDebrid;
    View vExtend;
    TextView tvPath;
    TextView tvSubtitle;
    TextView tvSubtitleTwo;
    ImageView imgColor;
    TextView tvSubtitleSize;
    CheckBox cbParallel;
    TextView tvDefaultTab;
    TextView tvPlayer;
    TextView tvOpenSubtitle;
    CheckBox cbAutoPlayNextEpisode;
    CheckBox cbAutoPlaysub;
    CheckBox cbHidePoster;
    CheckBox cbHideTitleAndYear;
    TextView tvNumberOfLinkAutoPlay;
    CheckBox cbOnlyShowRealDebrid;
    TextView tvDefaultContinueAction;
    TextView tvLoginPremiumize;
    TextView tvStatusPremiumize;
    View vAutoPlayNextEpisode;
    View vAutoPlaySub;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
    }

    void loginTrakt() {
    }

    void logoutTrakt() {
    }

    void loginRealDebrid() {
    }

    void autoPlayNextEpisode() {
    }

    void autoPlaySub() {
    }

    void defaultActionContinue() {
    }

    void hidePoster() {
    }

    void hideTitleAndYear() {
    }

    void syncRecent() {
    }

    void resotreRecent() {
    }

    void syncWatched() {
    }

    void restoreWatched() {
    }

    void syncWatchList() {
    }

    void restoreWatchList() {
    }

    void onlyShowRealDebrid() {
    }

    void loginPremiumize() {
    }

    void showDialogLink() {
    }

    void donate() {
    }

    void followTwitter() {
    }

    void clickAbout() {
    }

    void showNotification() {
    }

    void showFaq() {
    }

    void update() {
    }

    void deleteHistory() {
    }

    void chooseSubtitleSize() {
    }

    void openDefaultTab() {
    }

    void changeSubtitleColor() {
    }

    void showDialogInputAllucApi() {
    }

    void back() {
    }

    void chooseFolder() {
    }

    void enableAdult() {
    }

    void hideEpisode() {
    }

    void hideSeason() {
    }

    void autoSyncWhenUpdate() {
    }

    void parallelSources() {
    }

    void showHdLinkOnly() {
    }

    void clickExtend() {
    }

    void warningData() {
    }

    void loginOpenSubtitle() {
    }

    void showDialogChooseSub() {
    }

    void showDialogChooseSubTwo() {
    }
}
