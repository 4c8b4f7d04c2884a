#!/bin/bash
# Starts the local Parse server for the app's development and tests (run as root, e.g. on a fresh
# Debian machine): installs what is missing (Debian packages, npm packages), makes the self-signed
# localhost certificate and the Java truststore in .run/, creates a throwaway PostgreSQL 15 cluster
# with a PostGIS database, starts server.js in the background, waits until it answers and loads
# sample-data.js. Does nothing when the server already answers. stop.sh undoes it.
set -euo pipefail
cd "$(dirname "$0")"
RUN=$PWD/.run
PG_BIN=/usr/lib/postgresql/15/bin
PG_DATA=${PG_DATA:-/tmp/holynumbers-pg}
PG_PORT=${PG_PORT:-5433}
export PARSE_PORT=${PARSE_PORT:-1337}
export PARSE_SERVER_URL=https://localhost:$PARSE_PORT/parse
export PARSE_MASTER_KEY=localMasterKey
export DATABASE_URI=postgres://postgres@127.0.0.1:$PG_PORT/holynumbers

healthy() { curl -skf --max-time 3 "$PARSE_SERVER_URL/health" 2>/dev/null | grep -q ok; }

if healthy; then
  echo "Parse server already running at $PARSE_SERVER_URL"
  exit 0
fi

# Debian packages; apt waits for a dpkg lock held by another install.
missing=()
for package in postgresql-15 postgresql-15-postgis-3 openssl curl; do
  dpkg-query -W -f='${Status}' "$package" 2>/dev/null | grep -q 'ok installed' || missing+=("$package")
done
command -v keytool >/dev/null || missing+=(default-jre-headless)
command -v npm >/dev/null || missing+=(nodejs npm)
if [ ${#missing[@]} -gt 0 ]; then
  apt_get() { DEBIAN_FRONTEND=noninteractive apt-get -o DPkg::Lock::Timeout=900 "$@"; }
  apt_get update -q
  apt_get install -y -q "${missing[@]}"
fi

[ -f node_modules/parse-server/package.json ] || npm ci --no-audit --no-fund

mkdir -p "$RUN"
if [ ! -f "$RUN/cert.pem" ] || [ ! -f "$RUN/key.pem" ]; then
  openssl req -x509 -newkey rsa:2048 -nodes -days 3650 -subj /CN=localhost \
    -addext 'subjectAltName=DNS:localhost,IP:127.0.0.1' \
    -keyout "$RUN/key.pem" -out "$RUN/cert.pem" 2>/dev/null
  rm -f "$RUN/truststore.jks"
fi
if [ ! -f "$RUN/truststore.jks" ]; then
  keytool -importcert -noprompt -alias localhost -file "$RUN/cert.pem" \
    -keystore "$RUN/truststore.jks" -storepass changeit >/dev/null
fi

# A server left from an earlier run that no longer answers is ended with its cluster, and a fresh
# throwaway cluster and database are made each time the server is started.
bash stop.sh >/dev/null
rm -rf "$RUN/mail"
pg() { runuser -u postgres -- "$PG_BIN/$@"; }
install -d -o postgres -g postgres -m 700 "$PG_DATA"
pg initdb -D "$PG_DATA" -U postgres -A trust >/dev/null
pg pg_ctl -D "$PG_DATA" -l "$PG_DATA/server.log" -w \
  -o "-p $PG_PORT -c listen_addresses=127.0.0.1 -c unix_socket_directories=$PG_DATA" start >/dev/null
"$PG_BIN/psql" -q -h 127.0.0.1 -p "$PG_PORT" -U postgres -c 'create database holynumbers'
"$PG_BIN/psql" -q -h 127.0.0.1 -p "$PG_PORT" -U postgres -d holynumbers -c 'create extension postgis'

NODE_EXTRA_CA_CERTS=$RUN/cert.pem setsid nohup node server.js >"$RUN/server.log" 2>&1 </dev/null &
echo $! >"$RUN/server.pid"
for _ in $(seq 120); do
  healthy && break
  if ! kill -0 "$(cat "$RUN/server.pid")" 2>/dev/null; then
    tail -20 "$RUN/server.log"
    echo "Parse server failed to start" >&2
    exit 1
  fi
  sleep 0.5
done
healthy || { tail -20 "$RUN/server.log"; echo "Parse server does not answer" >&2; exit 1; }

NODE_EXTRA_CA_CERTS=$RUN/cert.pem node sample-data.js
echo "Parse server running at $PARSE_SERVER_URL (log $RUN/server.log, truststore $RUN/truststore.jks)"
