package com.taltedex.net.volley.response;
