package ru.galbevo.vast
