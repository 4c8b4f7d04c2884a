#!/bin/bash
# Stops what start.sh started: the local Parse server and its throwaway PostgreSQL cluster, whose
# data folder is removed. The npm packages, certificate and truststore in .run/ stay.
set -uo pipefail
cd "$(dirname "$0")"
RUN=$PWD/.run
PG_BIN=/usr/lib/postgresql/15/bin
PG_DATA=${PG_DATA:-/tmp/holynumbers-pg}

if [ -f "$RUN/server.pid" ]; then
  pid=$(cat "$RUN/server.pid")
  if grep -qs server.js "/proc/$pid/cmdline"; then
    kill "$pid"
    while kill -0 "$pid" 2>/dev/null; do sleep 0.2; done
  fi
  rm -f "$RUN/server.pid"
fi
if [ -f "$PG_DATA/PG_VERSION" ] && runuser -u postgres -- "$PG_BIN/pg_ctl" -D "$PG_DATA" status >/dev/null 2>&1; then
  runuser -u postgres -- "$PG_BIN/pg_ctl" -D "$PG_DATA" -m fast -w stop >/dev/null
fi
rm -rf "$PG_DATA"
echo "Parse server stopped"
