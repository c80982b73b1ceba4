/*
 * Starts MainActivityVer2 as soon as it is created and finishes itself at once, so it shows
 * nothing and leaves no back-stack entry.
 */
package bahamas.serietv4;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

public class SplashTwoActivity extends AppCompatActivity
{
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		startActivity(new Intent(this, MainActivityVer2.class));
		finish();
	}
}
