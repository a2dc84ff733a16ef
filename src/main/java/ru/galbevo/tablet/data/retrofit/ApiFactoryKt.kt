package ru.galbevo.tablet.data.retrofit
