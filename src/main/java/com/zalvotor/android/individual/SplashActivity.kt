/*
 * Immediately opens LoginActivity with no transition animation and finishes, so the splash screen
 * does not stay on the back stack.
 */
package com.zalvotor.android.individual

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.zalvotor.android.individual.login.LoginActivity

class SplashActivity: AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val intent = Intent(this, LoginActivity::class.java)

        // "checkRoot" is true only when the intent that started the splash screen carries no
        // extras.
        intent.putExtras(Bundle().apply { putBoolean("checkRoot", this@SplashActivity.intent?.extras == null) })

        startActivity(intent)
        overridePendingTransition(0, 0)
        finish()
    }
}
