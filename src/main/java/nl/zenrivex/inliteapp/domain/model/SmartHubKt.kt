package nl.zenrivex.inliteapp.domain.model
