/*
 * Displays a web page full-screen in a WebView, with its URL taken from the fragment arguments
 * that newInstance stores; JavaScript is on and page navigation stays inside the view.
 */
package ru.galbevo.smart.review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import ru.galbevo.smart.databinding.FragmentReviewBinding

private const val ARG_URL = "ARG_URL"

/**
 * Shows a review form, a web page given by its URL, over the whole screen.
 */
class ReviewFragment : Fragment() {

    private lateinit var binding: FragmentReviewBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentReviewBinding.inflate(inflater, container, false)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = WebViewClient()
        // requireArguments throws when the fragment was created without arguments; a missing URL
        // key becomes an empty string.
        binding.webView.loadUrl(requireArguments().getString(ARG_URL).orEmpty())
        return binding.root
    }

    companion object {
        fun newInstance(url: String) = ReviewFragment().apply {
            arguments = Bundle().apply { putString(ARG_URL, url) }
        }
    }
}
